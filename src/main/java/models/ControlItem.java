package models;

/** One icon of the player's control row; the title names the control. */
public class ControlItem {
    private final int icon;
    private final String title;

    public ControlItem(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    /**
     * PlayerMenuListener switches on this text, so it must match one of its case labels exactly.
     */
    public String getTitle() {
        return title;
    }
}
