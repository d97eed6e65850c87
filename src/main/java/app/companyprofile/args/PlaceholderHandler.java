/*
 * An empty final class that implements d2_2 and adds no members.
 */
package app.companyprofile.args;

import androidx.recyclerview.widget.d2_2;

public final class PlaceholderHandler implements d2_2 {
}
