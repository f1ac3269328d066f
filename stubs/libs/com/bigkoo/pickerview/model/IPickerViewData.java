/* Stand-in for Android-PickerView's IPickerViewData (com.bigkoo/contrarywind pickerview, not served by
   any registry): an option object implementing it is shown by its getPickerViewText(). */
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
