package app.tracker.main;

/** One user's posts; the user's id comes under PROFILEID. */
public class ProfileFragment extends PostsFragment {
    public static final int FRAGMENT_ID = 2;

    @Override
    protected long profileId() {
        return getArguments().getLong("PROFILEID");
    }
}
