package app.companyprofile.args;

import h2.BaseAdapter;

/**
 * The constructor argument is not stored, so every instance behaves alike.
 */
public final class PageChangeAdapter extends BaseAdapter {
    public PageChangeAdapter(int i) {
    }

    /**
     * Page changes are ignored here; no state is kept per page.
     */
    @Override // h2.BaseAdapter
    public final void onPageChanged(int i) {
    }
}
