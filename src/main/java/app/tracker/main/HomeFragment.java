package app.tracker.main;

/** The feed: everyone's posts. */
public class HomeFragment extends PostsFragment {
}
