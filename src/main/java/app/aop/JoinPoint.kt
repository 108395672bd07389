package app.aop

/** The join point handed to the aspect closures: AspectJ's own. */
typealias JoinPoint = org.aspectj.lang.JoinPoint
