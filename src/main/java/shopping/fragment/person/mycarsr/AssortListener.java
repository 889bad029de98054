/*
 * Callback contract for a letter index bar: selection and release.
 */
package shopping.fragment.person.mycarsr;

public interface AssortListener {

    void onAssortSelected(String letter);

    void onAssortReleased();
}
