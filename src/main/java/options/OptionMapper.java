package options;

import com.aditya.filebrowser.a_2;

/** The filter and sort options in the order of their arrays, so a chosen index picks one. */
public class OptionMapper {
    public static a_2.FILTER_OPTIONS[] com$aditya$filebrowser$Constants$FILTER_OPTIONS$s$values() {
        return a_2.FILTER_OPTIONS.values();
    }

    public static a_2.SORT_OPTIONS[] com$aditya$filebrowser$Constants$SORT_OPTIONS$s$values() {
        return a_2.SORT_OPTIONS.values();
    }
}
