package shopping.fragment;

/**
 * Blank mall page that FragmentClickListener is made for. It has no view and no behaviour of its
 * own, and nothing opens it.
 */
public class AAAAFragment extends BaseFragment {
}
