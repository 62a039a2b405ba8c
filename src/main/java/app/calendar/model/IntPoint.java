/*
 * Mutable pair of integer coordinates; the no-argument constructor leaves both at zero.
 */
package app.calendar.model;

public class IntPoint {

    public IntPoint(int x, int y) {
        this.xPos = x;
        this.yPos = y;
    }

    public IntPoint() {

    }

    public int xPos;
    public int yPos;

}
