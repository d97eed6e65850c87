/*
 * ViewModel that holds a TechNewsRepository and rejects a null repository at construction; it has
 * no other state or behaviour.
 */
package app.news;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.telrorix.app.homeView.technews.data.TechNewsRepository;

public final class TechNewsViewModel extends ViewModel {

    public final TechNewsRepository techNewsRepository;

    public TechNewsViewModel(TechNewsRepository techNewsRepository) {
        super();
        Intrinsics.checkNotNullParameter(techNewsRepository, "techNewsRepository");
        this.techNewsRepository = techNewsRepository;
    }
}
