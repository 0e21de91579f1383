package selectionview;

import rate.SelectionListener;

/**
 * Stand-in for the unidentified library view of selection.SelectionController: it keeps the
 * listener it is given (rate.SelectionListener role 3).
 */
public interface SelectionView {
    void setSelectionListener(SelectionListener listener);
}
