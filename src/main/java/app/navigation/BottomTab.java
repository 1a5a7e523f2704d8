/*
 * Immutable value holding a bottom bar tab's route, label string resource id and icon, with
 * equality, hashing and text form all built from those three fields.
 */
package app.navigation;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class BottomTab {
    public final int labelRes;
    public final ImageVector icon;
    public final String route;

    public BottomTab(String route, int labelRes, ImageVector icon) {
        this.route = route;
        this.labelRes = labelRes;
        this.icon = icon;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only other BottomTab instances can be equal; route and icon are dereferenced, so they
        // must not be null here or in hashCode.
        if (!(other instanceof BottomTab)) {
            return false;
        }
        BottomTab bottomTab = (BottomTab) other;
        return this.route.equals(bottomTab.route) && this.labelRes == bottomTab.labelRes && this.icon.equals(bottomTab.icon);
    }

    @Override
    public final int hashCode() {
        // Hashing reads only the three fields that equals compares.
        return this.icon.hashCode() + Helpers.hashInt(this.labelRes, this.route.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "BottomTab(route=" + this.route + ", labelRes=" + this.labelRes + ", icon=" + this.icon + ')';
    }
}
