/* Stand-in for JDAddressSelector's Street model (chihane/JDAddressSelector, not served by any registry). */
package chihane.jdaddressselector.model;

public class Street {
    public String name;

    public Street(String name) {
        this.name = name;
    }
}
