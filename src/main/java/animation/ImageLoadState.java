/*
 * Holds a loaded value and an error value as observable state, both created empty, plus derived
 * states from NameSelector branches 0 to 3. Only branches 0 and 3 are kept, as placeholderState
 * and sizeState, and a job is created along with the object.
 */
package animation;

import composition.LayerOptions;
import jobs.CoroutineBuilders;
import jobs.Job;
import state.ComposerUtils;
import state.MutableState;
import state.ObservableState;
import state.StateHolder;

public final class ImageLoadState implements ObservableState {
    public final MutableState loadedImage;
    public final MutableState errorImage;
    public final StateHolder placeholderState;
    public final StateHolder sizeState;
    public final Job loadScope;

    public ImageLoadState() {
        this.loadScope = CoroutineBuilders.createJob();
        this.loadedImage = ComposerUtils.createState(null);
        this.errorImage = ComposerUtils.createState(null);
        ComposerUtils.createDerived(new NameSelector(this, 2));
        this.placeholderState = ComposerUtils.createDerived(new NameSelector(this, 0));
        ComposerUtils.createDerived(new NameSelector(this, 1));
        this.sizeState = ComposerUtils.createDerived(new NameSelector(this, 3));
    }

    @Override
    public final LayerOptions getValue() {
        // A null loaded value comes back as null; a value of any other type fails the cast.
        return (LayerOptions) this.loadedImage.getValue();
    }
}
