/* Stand-in for JDAddressSelector's City model (chihane/JDAddressSelector, not served by any registry). */
package chihane.jdaddressselector.model;

public class City {
    public String name;

    public City(String name) {
        this.name = name;
    }
}
