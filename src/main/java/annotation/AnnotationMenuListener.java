/*
 * Handles menu-item clicks for an annotation fragment by reading the fragment's presenter and
 * annotation view fields and branching on the item id. The done item takes the preview bitmap and
 * a file built from the fragment's fileName, adds the presenter's image type to the view's
 * behavior builder, and emits a CLIENT_BEHAVIOR event holding the builder's annotations. It then
 * hands the bitmap and file on, and finishes a hosting UbScreenshotActivity with the file's Uri.
 * The confirm item asks the view to confirm, and the undo item drops the newest drawing stroke. A
 * null fragment field raises Kotlin's uninitialized-property exception.
 */
package annotation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MenuItem;

import androidx.appcompat.widget.d4_2;
import androidx.fragment.app.FragmentActivity;

import com.telrorix.app.jobs.R;
import com.lorrovia.sdk.ubform.screenshot.UbScreenshotActivity;

import kotlin.jvm.internal.Intrinsics;
import app.tasks.Checks;

import kotlin.jvm.functions.Function1;

import java.io.File;
import java.util.ArrayList;

import kh.BehaviorBuilder;

import m7.CodeUtils;

import org.json.JSONObject;

import kotlin.Unit;

public final class AnnotationMenuListener implements d4_2 {
    public final AnnotationFragment fragment;

    public AnnotationMenuListener(AnnotationFragment annotationFragment) {
        fragment = annotationFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        try {
            // finalMustUndo decides whether a stroke is removed at all, while mustUndo is the
            // value later reported to the undo listener.
            boolean mustUndo = false, finalMustUndo = false;
            Intrinsics.checkNotNullExpressionValue(item, "it");
            int itemId = item.getItemId();
            if (itemId == R.id.ub_action_done) {
                AnnotationPresenter annotationPresenter = fragment.presenter;
                if (annotationPresenter != null) {
                    FragmentActivity annotationActivity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(annotationActivity, "requireActivity()");
                    // The target file is obtained before the bitmap is read, so a failure here
                    // leaves the preview untouched.
                    File file = Checks.createImageFile(
                            annotationActivity, fragment.fileName);
                    AnnotationView annotationView = fragment.annotationView;
                    if (annotationView != null) {
                        Bitmap bitmap = annotationView.getBitmapFromPreview();
                        AnnotationView annotationView2 = fragment.annotationView;
                        if (annotationView2 != null) {
                            BehaviorBuilder behaviorBuilder = annotationView2.getBehaviorBuilder();
                            Intrinsics.checkNotNullParameter(bitmap, "bitmap");
                            Intrinsics.checkNotNullParameter(behaviorBuilder, "behaviorBuilder");
                            // The image type is added to the builder before its annotations are
                            // placed into the event payload below.
                            behaviorBuilder.add(android.support.v4.media.d_2.o(annotationPresenter.imageType), "image_type");
                            qf.EventType behavior = qf.EventType.CLIENT_BEHAVIOR;
                            // The payload is a single-key object, "screenshot_annotations",
                            // wrapping the builder's annotations as they are after the image type
                            // was added.
                            JSONObject id = new JSONObject().put("screenshot_annotations",
                                    behaviorBuilder.annotations
                            );
                            qf.EventBus.emit(behavior, id);
                            com.bumptech.glide.d_2.w(bitmap, file);
                            AnnotationCallback annotationCallback =
                                    annotationPresenter.callback;
                            if (annotationCallback != null) {
                                Uri uri = Uri.fromFile(file);
                                Intrinsics.checkNotNullExpressionValue(uri, "Uri.fromFile(file)");
                                // The callback is cast to AnnotationFragment, so any other
                                // callback type throws ClassCastException, which the outer catch
                                // rethrows.
                                FragmentActivity activity = ((AnnotationFragment) annotationCallback).getActivity();
                                UbScreenshotActivity ubScreenshotActivity;
                                // A host that is not a UbScreenshotActivity gets no result and is
                                // not finished, yet the click still counts as handled.
                                if (!(activity
                                        instanceof UbScreenshotActivity)) {
                                    ubScreenshotActivity = null;
                                } else {
                                    ubScreenshotActivity = (UbScreenshotActivity) activity;
                                }
                                if (ubScreenshotActivity != null) {
                                    Intent intent = new Intent();
                                    intent.setData(uri);
                                    // -1 is Activity.RESULT_OK; the caller receives the saved
                                    // file's Uri as the intent data.
                                    ubScreenshotActivity.setResult(
                                            -1, intent);
                                    ubScreenshotActivity.finish();
                                }
                            }
                            // Only the done branch reports the click as consumed.
                            return true;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("annotationView");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("annotationView");
                        throw null;
                    }
                } else {
                    // Kotlin's throwUninitializedPropertyAccessException always throws, so the
                    // following throw null is never reached and only satisfies the compiler.
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
            } else if (itemId == R.id.ub_action_confirm) {
                AnnotationView annotationView = fragment.annotationView;
                if (annotationView != null) {
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    annotationView.confirm(context);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("annotationView");
                    throw null;
                }
            } else if (itemId == R.id.ub_action_undo) {
                AnnotationView annotationView = fragment.annotationView;
                if (annotationView != null) {
                    AnnotationPlugin currentAnnotationPlugin =
                            annotationView.getCurrentAnnotationPlugin();
                    AnnotationState annotationState = null;
                    if (currentAnnotationPlugin != null) {
                        // The cast assumes the active plugin is a DrawingPlugin; any other plugin
                        // type throws ClassCastException here.
                        eg.DrawingPlugin textPlugin = (eg.DrawingPlugin) currentAnnotationPlugin;
                        annotationState = textPlugin.state;
                    }
                    // Undo runs only in DONE_AND_UNDO; a missing plugin or NOTHING or DONE makes
                    // the click a no-op.
                    if (annotationState == AnnotationState.DONE_AND_UNDO) {
                        finalMustUndo = true;
                    }
                    if (finalMustUndo) {
                        // The plugin is read again rather than reusing the earlier reference, so
                        // the view's current plugin is consulted a second time.
                        AnnotationPlugin currentAnnotationPlugin1 =
                                annotationView.getCurrentAnnotationPlugin();
                        if (currentAnnotationPlugin1 != null) {
                            eg.DrawingPlugin textPlugin = (eg.DrawingPlugin) currentAnnotationPlugin1;
                            eg.DrawingView drawing = textPlugin.view;
                            if (drawing != null) {
                                ArrayList stroke = drawing.strokes;
                                // Removes the most recent stroke, the one at the end of the list.
                                stroke.remove(
                                        CodeUtils.lastIndex(stroke)
                                );
                                // Forces a redraw so the removed stroke disappears from the
                                // screen.
                                drawing.invalidate();
                                Function1 enableUndo = drawing.onUndoStateChanged;
                                if (enableUndo != null) {
                                    Unit invoke;
                                    // Reports whether anything is left to undo: with three
                                    // strokes, one is removed, two remain and true is passed; with
                                    // one stroke, none remain and false is passed.
                                    if (stroke.size() > 0) {
                                        mustUndo = true;
                                    }
                                    // The listener's Unit result is kept in a local that is never
                                    // read.
                                    invoke = (Unit) enableUndo.invoke(mustUndo);
                                }
                            }
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("annotationView");
                    throw null;
                }
            }
            // Confirm, undo and any unrecognised id all fall through to false.
            return false;
        } catch (Throwable thrown) {
            // Every throwable, checked ones included, leaves the method unchanged and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at runtime; the RuntimeException return
        // type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
