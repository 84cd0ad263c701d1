/*
 * A bottom-sheet dialog that lets the user pick an address down through country, province, city
 * and district, with one RecyclerView page per level in a ViewPager with linked tabs.
 * onCreateDialog attaches the fragment to the presenter and binds the layout, then setupViews
 * builds the four lists and the pager, seeds the presenter with the initial address and starts the
 * country load. The presenter calls back into the show methods, which fill a level's list, mark
 * its parent and move to the last page. A row click renames that level's tab, trims the later
 * pages and asks for the next level. The confirmed address goes to the AreaSelectListener and the
 * sheet is dismissed.
 */
package com.cytatix.operator.biz.customer.area;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.cytatix.operator.pojo.City;
import com.cytatix.operator.pojo.Country;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.District;
import com.cytatix.operator.pojo.Province;
import com.branovo.operator.R;

import java.util.List;

@SuppressLint("ValidFragment")
public class SelectAreaDialogFragment extends BottomSheetDialogFragment implements AreaView {

    @BindView(R.id.select_area_tab) TabLayout tabLayout;
    @BindView(R.id.select_area_view_Pager) ViewPager viewPager;

    private View rootView;

    private RecyclerView countryRecyclerView;
    private RecyclerView provinceRecyclerView;
    private RecyclerView cityRecyclerView;
    private RecyclerView districtRecyclerView;
    private SelectAreaAdapter<Country> countryAdapter;
    private SelectAreaAdapter<Province> provinceAdapter;
    private SelectAreaAdapter<City> cityAdapter;
    private SelectAreaAdapter<District> districtAdapter;

    /**
     * Created with the fragment, but it has no view until attachView runs in onCreateDialog.
     */
    private AreaPresenter presenter = new AreaPresenterImpl();
    private AreaPagerAdapter pagerAdapter;
    /**
     * Must be set before the dialog is created, because setupViews passes it to applyAddress,
     * which reads its id fields.
     */
    private Customer.Address initialAddress;
    private AreaSelectListener areaSelectListener;

    public void setInitialAddress(Customer.Address initialAddress) {
        this.initialAddress = initialAddress;
    }

    public void setAreaSelectListener(AreaSelectListener areaSelectListener) {
        this.areaSelectListener = areaSelectListener;
    }

    private void onCountrySelected(View view, Country item) {
        // The clicked page's own index is looked up; for the country page at index 0, the province
        // page at index 1 is reset and every later page is removed.
        int index = pagerAdapter.indexOfPage(countryRecyclerView);
        pagerAdapter.setPageTitle(index, item.countryName);

        // Stale province, city and district pages disappear before the new level's data arrives.
        pagerAdapter.resetPageAt(index + 1);
        // Passing true clears the presenter's lower selections, so an empty province list confirms
        // the country on its own.
        presenter.selectCountry(item, true);
        // Only the marks are cleared here; the old province items stay until the load reaches
        // showProvinces.
        provinceAdapter.resetSelectedStates();
    }

    private void onProvinceSelected(View view, Province item) {
        int index = pagerAdapter.indexOfPage(provinceRecyclerView);
        pagerAdapter.setPageTitle(index, item.provinceName);

        pagerAdapter.resetPageAt(index + 1);
        presenter.selectProvince(item, true);
        cityAdapter.resetSelectedStates();
    }

    private void onCitySelected(View view, City item) {
        int index = pagerAdapter.indexOfPage(cityRecyclerView);
        pagerAdapter.setPageTitle(index, item.cityName);

        pagerAdapter.resetPageAt(index + 1);
        presenter.selectCity(item, true);
        districtAdapter.resetSelectedStates();
    }

    private void onDistrictSelected(View view, District item) {
        int index = pagerAdapter.indexOfPage(districtRecyclerView);
        pagerAdapter.setPageTitle(index, item.districtName);

        // There is no later page to trim; the presenter confirms the address, which dismisses the
        // sheet.
        presenter.selectDistrict(item);
    }

    private void initCountryList() {
        // Each list is built once, and the null check keeps a second call from replacing the view
        // and its adapter.
        if(countryRecyclerView == null) {
            // Inflated against viewPager for layout params but not attached; AreaPagerAdapter adds
            // the view when its page is instantiated.
            countryRecyclerView = (RecyclerView) LayoutInflater.from(getContext())
                    .inflate(R.layout.list_select_area, viewPager, false);
            countryRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            countryAdapter = new SelectAreaAdapter<Country>() {
                @Override
                String getAreaName(Country item) {
                    return item.countryName;
                }
            };
            countryAdapter.setOnItemClickListener((view, item) -> onCountrySelected(view, item));
            countryRecyclerView.setAdapter(countryAdapter);
        }
    }

    private void initProvinceList() {
        if(provinceRecyclerView == null) {
            provinceRecyclerView = (RecyclerView) LayoutInflater.from(getContext())
                    .inflate(R.layout.list_select_area, viewPager, false);
            provinceRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            provinceAdapter = new SelectAreaAdapter<Province>() {
                @Override
                String getAreaName(Province item) {
                    return item.provinceName;
                }
            };
            provinceAdapter.setOnItemClickListener((view, item) -> onProvinceSelected(view, item));
            provinceRecyclerView.setAdapter(provinceAdapter);
        }
    }

    private void initCityList() {
        if(cityRecyclerView == null) {
            cityRecyclerView = (RecyclerView) LayoutInflater.from(getContext())
                    .inflate(R.layout.list_select_area, viewPager, false);
            cityRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            cityAdapter = new SelectAreaAdapter<City>() {
                @Override
                String getAreaName(City item) {
                    return item.cityName;
                }
            };
            cityAdapter.setOnItemClickListener((view, item) -> onCitySelected(view, item));
            cityRecyclerView.setAdapter(cityAdapter);
        }
    }

    private void initDistrictList() {
        if(districtRecyclerView == null) {
            districtRecyclerView = (RecyclerView) LayoutInflater.from(getContext())
                    .inflate(R.layout.list_select_area, viewPager, false);
            districtRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            districtAdapter = new SelectAreaAdapter<District>() {
                @Override
                String getAreaName(District item) {
                    return item.districtName;
                }
            };
            districtAdapter.setOnItemClickListener((view, item) -> onDistrictSelected(view, item));
            districtRecyclerView.setAdapter(districtAdapter);
        }
    }

    private void setupViews() {
        initCountryList();
        initProvinceList();
        initCityList();
        initDistrictList();

        pagerAdapter = new AreaPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setEnabled(false);

        // The initial address must reach the presenter before the country load, so the loaded list
        // can be matched against it.
        presenter.applyAddress(initialAddress);
        presenter.getCountryList();

        // keep the sheet centred horizontally at the bottom & remove its behaviour.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) rootView
                .getParent()).getLayoutParams();
        // The sheet's parent lies in a CoordinatorLayout, so its params can be cast; rootView must
        // already be the dialog content, which onCreateDialog ensures before calling setupViews.
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        params.setBehavior(null);
    }

    @OnClick({R.id.select_area_exit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_area_exit:
                // Dismisses only while the fragment is not hidden.
                if(!isHidden()) {
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        Window dialogWindow = dialog.getWindow();
        // The dialog window fills the screen in both directions.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .MATCH_PARENT);

        // Must come before setupViews, since it creates the presenter's selection objects that
        // applyAddress writes into.
        presenter.attachView(this);

        rootView = View.inflate(getContext(), R.layout.dialog_select_area, null);
        // Binding fills tabLayout and viewPager, which setupViews uses straight after.
        ButterKnife.bind(this, rootView);
        dialog.setContentView(rootView);

        setupViews();
        return dialog;
    }

    @Override
    public void showCountries(List<Country> countries) {
        countryAdapter.setItems(countries);
        // The country page is added only once; a later country load just refreshes its items.
        if(pagerAdapter.indexOfPage(countryRecyclerView) < 0) {
            pagerAdapter.addPage(countryRecyclerView);
        }
    }

    @Override
    public void showProvinces(Country country, List<Province> provinces) {
        // Renames the country tab and marks the country in its list, which also covers the cascade
        // from an initial address when no click has happened.
        pagerAdapter.setPageTitle(pagerAdapter.indexOfPage(countryRecyclerView), country
                .countryName);
        countryAdapter.selectItem(country);
        if(pagerAdapter.indexOfPage(provinceRecyclerView) < 0) {
            pagerAdapter.addPage(provinceRecyclerView);
        }
        // An empty list removes the page just added, which is always the last; for example, pages
        // country and province become just country.
        if(provinces == null || provinces.size() == 0) {
            pagerAdapter.removePage(pagerAdapter.getPageCount() - 1);
        }
        provinceAdapter.setItems(provinces);
        // Shows the last page: the newest level, or the parent when the new page was removed.
        viewPager.setCurrentItem(pagerAdapter.getCount() - 1);
    }

    @Override
    public void showCities(Province province, List<City> cities) {
        pagerAdapter.setPageTitle(pagerAdapter.indexOfPage(provinceRecyclerView), province
                .provinceName);
        provinceAdapter.selectItem(province);
        if(pagerAdapter.indexOfPage(cityRecyclerView) < 0) {
            pagerAdapter.addPage(cityRecyclerView);
        }
        if(cities == null || cities.size() == 0) {
            pagerAdapter.removePage(pagerAdapter.getPageCount() - 1);
        }
        cityAdapter.setItems(cities);
        viewPager.setCurrentItem(pagerAdapter.getCount() - 1);
    }

    @Override
    public void showDistricts(City city, List<District> districts) {
        // Same steps as showProvinces, one level down: rename the parent tab, mark the parent, add
        // the page if absent, drop it if empty.
        pagerAdapter.setPageTitle(pagerAdapter.indexOfPage(cityRecyclerView), city.cityName);
        cityAdapter.selectItem(city);
        if(pagerAdapter.indexOfPage(districtRecyclerView) < 0) {
            pagerAdapter.addPage(districtRecyclerView);
        }
        if(districts == null || districts.size() == 0) {
            pagerAdapter.removePage(pagerAdapter.getPageCount() - 1);
        }
        districtAdapter.setItems(districts);
        viewPager.setCurrentItem(pagerAdapter.getCount() - 1);
    }

    @Override
    public void highlightDistrict(District district) {
        // A null district leaves the tab and the list unchanged.
        if(district == null) return;
        pagerAdapter.setPageTitle(pagerAdapter.indexOfPage(districtRecyclerView),
                district.districtName);
        districtAdapter.selectItem(district);
    }

    @Override
    public void onAddressConfirmed(Customer.Address address, String areaName) {
        // The listener is optional; without one the address is dropped and the sheet still closes.
        if(areaSelectListener != null) {
            areaSelectListener.onAreaSelected(address, areaName);
        }
        if(!isHidden()) {
            dismiss();
        }
    }

    public interface AreaSelectListener {
        void onAreaSelected(Customer.Address address, String areaName);
    }
}
