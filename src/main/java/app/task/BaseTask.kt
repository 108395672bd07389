package app.task

/** The around-advice closure base of the hand-written aspect closures: AspectJ's own, holding the woven arguments in state. */
typealias BaseTask = org.aspectj.runtime.internal.AroundClosure
