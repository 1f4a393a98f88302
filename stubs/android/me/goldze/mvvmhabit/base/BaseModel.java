package me.goldze.mvvmhabit.base;

/** Stand-in for MVVMHabit's model base (the library isn't served): the repository side of a view model. */
public class BaseModel {
}
