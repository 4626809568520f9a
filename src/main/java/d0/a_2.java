package d0;

public final class a_2 {
    public static final Object a = new Object();
}
