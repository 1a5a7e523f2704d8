package e2

/** A minified interface that declares no member the app calls. */
interface c_2
