package callbacks;

import com.aditya.filebrowser.a_2;

public class ActionCallback {
    public void setChoiceMode(a_2.a_3 mode) {
    }
}
