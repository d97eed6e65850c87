/*
 * Callback that receives the adapter position of a tapped row.
 */
package app.ui3;

public interface PositionClickListener {
    void onPositionClicked(int position);
}
