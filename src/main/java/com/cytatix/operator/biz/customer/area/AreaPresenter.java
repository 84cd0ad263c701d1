/*
 * Contract for the presenter behind the four-level area picker. The view attaches first, an
 * initial address seeds the selection, and the country list is loaded. Each select call then
 * narrows to the next level, and in this package's implementation the boolean decides whether the
 * lower selections are cleared.
 */
package com.cytatix.operator.biz.customer.area;

import com.cytatix.operator.pojo.City;
import com.cytatix.operator.pojo.Country;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.District;
import com.cytatix.operator.pojo.Province;

public interface AreaPresenter {

    void applyAddress(Customer.Address address);

    void selectDistrict(District item);

    void selectCity(City item, boolean autoSelectDistrict);

    void selectProvince(Province item, boolean autoSelectCity);

    void selectCountry(Country item, boolean autoSelectProvince);

    void attachView(AreaView view);

    void getCountryList();
}
