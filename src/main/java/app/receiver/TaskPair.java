/*
 * Holds one FirstRecord and one SecondRecord in final fields set once by the constructor.
 */
package app.receiver;

public final class TaskPair {

    public final FirstRecord first;
    public final SecondRecord second;

    public TaskPair(FirstRecord firstRecord, SecondRecord secondRecord) {
        this.first = firstRecord;
        this.second = secondRecord;
    }


}
