/*
 * Binds the one image view of a feedback picture row into FeedbackPictureAdapter$ViewHolder and
 * nulls it on unbind. A layout without sdv_feedback_picture makes bind throw, with the field named
 * in the message.
 */
package shopping.adapter.person;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dalrarel.baitiao.R;

public class FeedbackPictureAdapter$ViewHolder$$ViewBinder<T extends FeedbackPictureAdapter$ViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        target.sdvFeedbackPicture = finder.castView(
                finder.findRequiredView(source, R.id.sdv_feedback_picture, "field 'sdvFeedbackPicture'"),
                R.id.sdv_feedback_picture, "field 'sdvFeedbackPicture'");
    }

    @Override
    public void unbind(T target) {
        target.sdvFeedbackPicture = null;
    }
}
