// Stand-in for the host app's React Native container (com.sankuai.rn): no JS engine runs here,
// the module by which a React page asks its host activity to pick a phone contact.
package com.sankuai.rn.javamodule;

public class ContactsPickerModule {
    public interface Callback {
        void onResult(String phone);
    }

    public interface Host {
        void showContactsPicker(Callback callback);
    }
}
