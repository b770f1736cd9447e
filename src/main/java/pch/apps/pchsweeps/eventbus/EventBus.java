/*
 * Wraps an RxJava subject behind post. create gives a BehaviorSubject, which replays the latest
 * event to each new subscriber. createUnicast gives a UnicastSubject, which admits one subscriber,
 * buffers events until it arrives, and runs onUnsubscribed on termination or unsubscription.
 */
package pch.apps.pchsweeps.eventbus;

import rx.functions.Action0;
import rx.subjects.BehaviorSubject;
import rx.subjects.Subject;
import rx.subjects.UnicastSubject;

public class EventBus<T> {

    public static <T> EventBus<T> create() {
        return new EventBus<>(BehaviorSubject.<T>create());
    }

    public static <T> EventBus<T> createUnicast(int capacity, Action0 onUnsubscribed) {
        return new EventBus<>(UnicastSubject.<T>create(capacity, onUnsubscribed));
    }

    public final Subject<T, T> subject;

    public EventBus(Subject<T, T> subject) {
        this.subject = subject;
    }

    public final <E extends T> void post(E event) {
        subject.onNext(event);
    }
}
