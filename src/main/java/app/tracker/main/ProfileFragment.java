/*
 * Lists only the posts of the user given under the PROFILEID argument.
 */
package app.tracker.main;

/** One user's posts; the user's id comes under PROFILEID. */
public class ProfileFragment extends PostsFragment {
    @Override
    protected long profileId() {
        return getArguments().getLong("PROFILEID");
    }
}
