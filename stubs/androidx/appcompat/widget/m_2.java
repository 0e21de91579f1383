// Stand-in for appcompat's ActionMenuPresenter under its release-build name: h = isOverflowMenuShowing.
package androidx.appcompat.widget;

public final class m_2 {
    public final ActionMenuPresenter presenter;

    public m_2(ActionMenuPresenter presenter) {
        this.presenter = presenter;
    }

    public boolean h() {
        return presenter.isOverflowMenuShowing();
    }
}
