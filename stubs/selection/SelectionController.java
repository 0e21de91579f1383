package selection;

/**
 * Stand-in for an unidentified library controller (R8 name lost) that, once its view is laid out,
 * registers itself as that view's selection listener (pages.player.TaskRunnable role 8).
 */
public class SelectionController {
    /** The selectionview.SelectionView it drives. */
    public Object view;
}
