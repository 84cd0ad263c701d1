/*
 * Callbacks the presenter uses to drive the picker screen. Each show method receives a parent item
 * together with its loaded children. highlightDistrict marks a district without confirming it, and
 * onAddressConfirmed delivers the final address with its joined display name.
 */
package com.cytatix.operator.biz.customer.area;

import com.cytatix.operator.pojo.City;
import com.cytatix.operator.pojo.Country;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.District;
import com.cytatix.operator.pojo.Province;

import java.util.List;

public interface AreaView {

    void showCountries(List<Country> countries);

    void showProvinces(Country country, List<Province> provinces);

    void showCities(Province province, List<City> cities);

    void showDistricts(City city, List<District> districts);

    void highlightDistrict(District district);

    void onAddressConfirmed(Customer.Address address, String addressString);
}
