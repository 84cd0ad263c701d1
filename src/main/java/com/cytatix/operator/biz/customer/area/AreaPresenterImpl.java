/*
 * Holds the chosen country, province, city and district and walks the chain one level at a time.
 * Each select call stores its item, optionally replaces the lower selections with fresh objects,
 * then loads the next level's list asynchronously and passes it to the view. When a loaded list
 * holds an item whose id matches the stored selection, that item is selected without a reset, so
 * an address applied up front cascades down to the district after getCountryList. The result
 * reaches the view through dispatchResult when a district is picked or when a reset selection
 * finds the next level empty. attachView must run before applyAddress or any load, because it
 * creates the objects those methods write into.
 */
package com.cytatix.operator.biz.customer.area;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.City;
import com.cytatix.operator.pojo.Country;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.District;
import com.cytatix.operator.pojo.Province;
import com.cytatix.operator.utils.HashUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class AreaPresenterImpl implements AreaPresenter {
    private AreaView view;
    /**
     * Created on the first request in executeRequest; every load subscription is collected here.
     */
    private CompositeDisposable disposables;

    /**
     * Passed unchanged to every load call and never modified in this class.
     */
    private boolean withDefaultArea = false;
    private Country selectedCountry;
    private Province selectedProvince;
    private City selectedCity;
    private District selectedDistrict;

    @Override
    public void applyAddress(Customer.Address address) {
        // Writes the ids into the objects created by attachView so that later list loads can match
        // them by id; a country id of 0 is replaced with the fixed value 17230, so the country
        // list still has an id to match.
        selectedCountry.countryId = address.countryId == 0 ? 17230 : address.countryId;
        selectedProvince.provinceId = address.provinceId;
        selectedCity.cityId = address.cityId;
        selectedDistrict.districtId = address.districtId;
    }

    @Override
    public void selectDistrict(District item) {
        // A district is the last level, so choosing one dispatches the finished address at once.
        selectedDistrict = item;
        view.highlightDistrict(selectedDistrict);
        dispatchResult();
    }

    @Override
    public void selectCity(City item, boolean reset) {
        final City city = item;
        final boolean autoSelect = reset;
        selectedCity = city;
        // Clearing the district means an id from a previous city cannot match anything in the new
        // city's list.
        if(reset) {
            selectedDistrict = LocalManager.getInstance().createDistrict();
        }

        executeRequest(KpApp.getAppComponent().getDataManager().getBulletinManager().loadDistricts(withDefaultArea, city.cityId, new Callback<List<District>>() {
            @Override
            public void onSuccess(List<District> districts) {
                view.showDistricts(city, districts);
                // An empty list after a user pick means the city is the deepest level, so the
                // address is final; on the cascade path autoSelect is false and nothing is
                // dispatched.
                if(districts.size() == 0 && autoSelect) {
                    dispatchResult();
                    return;
                }
                // Only highlights the district whose id matches the stored one, without calling
                // selectDistrict, so the cascade ends here without dispatching.
                for(District district : districts) {
                    if(district.districtId == selectedDistrict.districtId) {
                        view.highlightDistrict(district);
                        break;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }));
    }

    @Override
    public void selectCountry(Country item, boolean reset) {
        final Country country = item;
        final boolean autoSelect = reset;
        selectedCountry = country;
        // A reset clears all three lower levels; picking a new country drops the stored province,
        // city and district ids.
        if(reset) {
            selectedProvince = LocalManager.getInstance().createProvince();
            selectedCity = LocalManager.getInstance().createCity();
            selectedDistrict = LocalManager.getInstance().createDistrict();
        }
        executeRequest(KpApp.getAppComponent().getDataManager().getBulletinManager().loadProvinces(withDefaultArea, country.countryId, new Callback<List<Province>>() {
            @Override
            public void onSuccess(List<Province> provinces) {
                view.showProvinces(country, provinces);
                if(provinces.size() == 0 && autoSelect) {
                    dispatchResult();
                    return;
                }
                // Selecting the match with reset false keeps the stored city and district ids, so
                // the cascade can go on matching at the next level.
                for(Province province : provinces) {
                    if(province.provinceId == selectedProvince.provinceId) {
                        selectProvince(province, false);
                        break;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }));
    }

    @Override
    public void selectProvince(Province item, boolean reset) {
        final Province province = item;
        final boolean autoSelect = reset;
        selectedProvince = province;
        // A reset clears the city and district so that only the newly loaded cities can be chosen.
        if(reset) {
            selectedCity = LocalManager.getInstance().createCity();
            selectedDistrict = LocalManager.getInstance().createDistrict();
        }
        executeRequest(KpApp.getAppComponent().getDataManager().getBulletinManager().loadCities(withDefaultArea, province.provinceId, new Callback<List<City>>() {
            @Override
            public void onSuccess(List<City> cities) {
                view.showCities(province, cities);
                if(cities.size() == 0 && autoSelect) {
                    dispatchResult();
                    return;
                }
                // Only the first city whose id equals the stored one continues the cascade into
                // selectCity.
                for(City city : cities) {
                    if(city.cityId == selectedCity.cityId) {
                        selectCity(city, false);
                        break;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }));
    }

    @Override
    public void attachView(AreaView view) {
        this.view = view;
        // Fresh selection objects must exist before applyAddress writes into them and before any
        // loaded list is compared against them.
        this.selectedCountry = LocalManager.getInstance().createCountry();
        this.selectedProvince = LocalManager.getInstance().createProvince();
        this.selectedCity = LocalManager.getInstance().createCity();
        this.selectedDistrict = LocalManager.getInstance().createDistrict();
    }

    @Override
    public void getCountryList() {
        executeRequest(KpApp.getAppComponent().getDataManager().getBulletinManager().loadCountries(withDefaultArea, new Callback<List<Country>>() {
            @Override
            public void onSuccess(List<Country> countries) {
                view.showCountries(countries);
                // Starts the cascade: only the first country whose id equals the stored one is
                // selected, with reset false.
                for(Country country : countries) {
                    if(country.countryId == selectedCountry.countryId) {
                        selectCountry(country, false);
                        break;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }));
    }

    protected void executeRequest(Disposable subscription) {
        if (disposables == null){
            disposables = new CompositeDisposable();
        }
        // Each subscription is added to the one shared CompositeDisposable.
        disposables.add(subscription);
    }

    public void dispatchResult() {
        // Builds the address from the four stored selections; a level cleared by a reset
        // contributes whatever id and name its fresh object holds.
        Customer.Address address = LocalManager.getInstance().createCustomerAddress();
        address.countryId = selectedCountry.countryId;
        address.provinceId = selectedProvince.provinceId;
        address.cityId = selectedCity.cityId;
        address.districtId = selectedDistrict.districtId;

        address.country = selectedCountry.countryName;
        address.province = selectedProvince.provinceName;
        address.city = selectedCity.cityName;
        address.district = selectedDistrict.districtName;
        // The display string joins the country, province, city and district names through
        // HashUtils.concat.
        String areaName = HashUtils.concat(address.country, address.province, address.city,
                address.district);
        view.onAddressConfirmed(address, areaName);
    }
}
