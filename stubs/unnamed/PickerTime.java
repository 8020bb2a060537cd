// Stand-in for Compose's TimePickerState time fields: hour, minute and the dial in use (selection 0 = hour).
package unnamed;

public class PickerTime {
    private int hour;
    private int minute;
    private final int selection;

    public PickerTime(int hour, int minute, int selection) {
        this.hour = hour;
        this.minute = minute;
        this.selection = selection;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int selection() {
        return selection;
    }
}
