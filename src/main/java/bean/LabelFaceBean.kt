package bean

/** A tab of the "more tabs" popup: its title, and its place among the tabs. */
class LabelFaceBean(var tabTitle: String = "", var position: Int = 0)
