/* Stand-in for JDAddressSelector's Province model (chihane/JDAddressSelector, not served by any registry). */
package chihane.jdaddressselector.model;

public class Province {
    public String name;

    public Province(String name) {
        this.name = name;
    }
}
