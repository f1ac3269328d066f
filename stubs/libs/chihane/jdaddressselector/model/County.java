/* Stand-in for JDAddressSelector's County model (chihane/JDAddressSelector, not served by any registry). */
package chihane.jdaddressselector.model;

public class County {
    public String name;

    public County(String name) {
        this.name = name;
    }
}
