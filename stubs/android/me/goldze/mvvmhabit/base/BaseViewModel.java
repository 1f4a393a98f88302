package me.goldze.mvvmhabit.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/**
 * Stand-in for MVVMHabit's view-model base (the library isn't served): an AndroidViewModel that
 * holds its model.
 */
public class BaseViewModel<M extends BaseModel> extends AndroidViewModel {
    protected M model;

    public BaseViewModel(@NonNull Application application, M model) {
        super(application);
        this.model = model;
    }
}
