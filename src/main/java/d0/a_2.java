package d0;

/** Holds a shared lock object; callers read it to make sure the class is initialised. */
public final class a_2 {
    public static final Object a = new Object();
}
