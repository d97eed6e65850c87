/*
 * Wraps a RetryAction and, on each invoke, calls it again and reshapes the result according to
 * kind, caching nothing between calls. Kinds 1, 3, 5, 7, 9, 11, 13, 18, 20 and 22 treat the result
 * as a ViewModelStoreOwner and return its ViewModelStore. Kinds 14 to 16 return the result itself
 * as the owner. Kinds 0 to 12 even, 17, 19 and 21 expect a ViewModelParams and return its
 * storeOwner. Any other kind returns the result as a List.
 */
package app.companyprofile.args;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.actions.RetryAction;
import kotlin.collections.EmptyList;
import app.functions.LambdaBase;
import kotlin.jvm.internal.Intrinsics;
import app.viewmodel.ViewModelParams;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * Produces a view-model store or a store owner from a RetryAction, depending on the kind.
 */
public final class ViewModelStoreLazy extends LambdaBase implements RetryAction {

    /**
     * Fixed at construction; it alone decides which branch invoke takes and how the producer's
     * result is cast.
     */
    public final int kind;

    /**
     * Called again on every invoke, so any work it does is repeated each time.
     */
    public final RetryAction producer;

    public ViewModelStoreLazy(RetryAction producer, int i3) {
        super(0);
        this.kind = i3;
        this.producer = producer;
    }

    /**
     * Every case runs the same steps: invoke the producer, cast the result to ViewModelStoreOwner
     * and return its store. A result of another type throws ClassCastException, and a null store
     * fails the null check with the ownerProducer() message.
     */
    public final ViewModelStore getViewModelStore2() {
        switch (this.kind) {
            case 1:
                ViewModelStore firstStore = ((ViewModelStoreOwner) producer.invoke()).getViewModelStore();
                Intrinsics.checkNotNull(firstStore, "ownerProducer().viewModelStore");
                return firstStore;
            case 3:
                ViewModelStoreOwner owner = (ViewModelStoreOwner) producer.invoke();
                ViewModelStore viewModelStore = owner.getViewModelStore();
                Intrinsics.checkNotNull(viewModelStore, "ownerProducer().viewModelStore");
                return viewModelStore;
            case 5:
                ViewModelStoreOwner owner2 = (ViewModelStoreOwner) producer.invoke();
                ViewModelStore viewModelStore2 = owner2.getViewModelStore();
                Intrinsics.checkNotNull(viewModelStore2, "ownerProducer().viewModelStore");
                return viewModelStore2;
            case 7:
                ViewModelStoreOwner owner3 = (ViewModelStoreOwner) producer.invoke();
                ViewModelStore viewModelStore3 = owner3.getViewModelStore();
                Intrinsics.checkNotNull(viewModelStore3, "ownerProducer().viewModelStore");
                return viewModelStore3;
            case 9:
                ViewModelStoreOwner owner4 = (ViewModelStoreOwner) producer.invoke();
                ViewModelStore viewModelStore4 = owner4.getViewModelStore();
                Intrinsics.checkNotNull(viewModelStore4, "ownerProducer().viewModelStore");
                return viewModelStore4;
            case 11:
                ViewModelStoreOwner owner5 = (ViewModelStoreOwner) producer.invoke();
                ViewModelStore viewModelStore5 = owner5.getViewModelStore();
                Intrinsics.checkNotNull(viewModelStore5, "ownerProducer().viewModelStore");
                return viewModelStore5;
            case 13:
                ViewModelStoreOwner owner6 = (ViewModelStoreOwner) producer.invoke();
                ViewModelStore viewModelStore6 = owner6.getViewModelStore();
                Intrinsics.checkNotNull(viewModelStore6, "ownerProducer().viewModelStore");
                return viewModelStore6;
            case 18:
                ViewModelStoreOwner owner7 = (ViewModelStoreOwner) producer.invoke();
                ViewModelStore viewModelStore7 = owner7.getViewModelStore();
                Intrinsics.checkNotNull(viewModelStore7, "ownerProducer().viewModelStore");
                return viewModelStore7;
            case 20:
                ViewModelStoreOwner owner8 = (ViewModelStoreOwner) producer.invoke();
                ViewModelStore viewModelStore8 = owner8.getViewModelStore();
                Intrinsics.checkNotNull(viewModelStore8, "ownerProducer().viewModelStore");
                return viewModelStore8;
            default:
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) producer.invoke();
                ViewModelStore viewModelStore9 = storeOwner.getViewModelStore();
                Intrinsics.checkNotNull(viewModelStore9, "ownerProducer().viewModelStore");
                return viewModelStore9;
        }
    }

    /**
     * Kinds 14, 15 and 16 cast the producer's result straight to ViewModelStoreOwner; every other
     * kind expects a ViewModelParams and reads its storeOwner field.
     */
    public final ViewModelStoreOwner getStoreOwner() {
        switch (this.kind) {
            case 0:
            case 2:
            case 4:
            case 6:
            case 8:
            case 10:
            case 12:
            case 17:
            case 19:
            default:
                // A producer result that is not a ViewModelParams throws ClassCastException here
                // instead of being passed through.
                return ((ViewModelParams) this.producer.invoke()).storeOwner;
            case 14:
            case 15:
            case 16:
                return (ViewModelStoreOwner) this.producer.invoke();
        }
    }

    @Override // app.actions.RetryAction
    public final Object invoke() {
        // Kind 22 reaches the default branch of getViewModelStore2 and kind 21 the default of
        // getStoreOwner, so both behave like their odd or even neighbours.
        switch (this.kind) {
            case 0:
                return getStoreOwner();
            case 1:
                return getViewModelStore2();
            case 2:
                return getStoreOwner();
            case 3:
                return getViewModelStore2();
            case 4:
                return getStoreOwner();
            case 5:
                return getViewModelStore2();
            case 6:
                return getStoreOwner();
            case 7:
                return getViewModelStore2();
            case 8:
                return getStoreOwner();
            case 9:
                return getViewModelStore2();
            case 10:
                return getStoreOwner();
            case 11:
                return getViewModelStore2();
            case 12:
                return getStoreOwner();
            case 13:
                return getViewModelStore2();
            case 14:
                return getStoreOwner();
            case 15:
                return getStoreOwner();
            case 16:
                return getStoreOwner();
            case 17:
                return getStoreOwner();
            case 18:
                return getViewModelStore2();
            case 19:
                return getStoreOwner();
            case 20:
                return getViewModelStore2();
            case 21:
                return getStoreOwner();
            case 22:
                return getViewModelStore2();
            default:
                // For kinds outside 0 to 22, such as 23, the producer's result is returned as a
                // List. If the producer throws SSLPeerUnverifiedException, the result is an empty
                // list instead, while any other exception still propagates.
                List certificateChain;
                try {
                    // Lets the compiler accept the catch below; the producer may throw it undeclared.
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    certificateChain = (List) producer.invoke();
                } catch (SSLPeerUnverifiedException e) {
                    certificateChain = EmptyList.INSTANCE;
                }
                return certificateChain;
        }
    }
}
