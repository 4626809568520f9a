package widget;

/** A view parent that gives the hint of the text fields inside it. */
public interface HintProvider {
    CharSequence getHint();
}
