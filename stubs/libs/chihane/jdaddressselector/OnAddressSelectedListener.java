/* Stand-in for JDAddressSelector's listener (chihane/JDAddressSelector, not served by any registry):
   the levels picked so far, null from the first level not yet picked. */
package chihane.jdaddressselector;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

public interface OnAddressSelectedListener {
    void onAddressSelected(Province province, City city, County county, Street street);
}
