/*
 * Shows or hides the messaging menu on a CandidateProfileFragment according to a stored count.
 * create copies the fragment and count onto a new continuation, and invoke builds such a copy and
 * runs its body at once, returning vi.m_2.a.
 */
package app.ui3;

public final class ManageResumeCoroutine extends bj.g_2 implements gj.p_2 {
    public final int enabled;

    public final CandidateProfileFragment owner;

    public ManageResumeCoroutine(CandidateProfileFragment candidateProfileFragment, int i, zi.e_2 continuation) {
        super(2, continuation);
        this.owner = candidateProfileFragment;
        this.enabled = i;
    }

    @Override
    public final zi.e_2 create(Object obj, zi.e_2 continuation) {
        return new ManageResumeCoroutine(this.owner, this.enabled, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ManageResumeCoroutine coroutine = (ManageResumeCoroutine) create((kotlinx.coroutines.e0_2) obj, (zi.e_2) obj2);
        vi.m_2 unit = vi.m_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.d_2.x(obj);
        int i = CandidateProfileFragment.FLAGS;
        // Any positive value shows the menu; 0 or a negative value hides it.
        this.owner.setMessagingMenuVisible(this.enabled > 0);
        return vi.m_2.a;
    }
}
