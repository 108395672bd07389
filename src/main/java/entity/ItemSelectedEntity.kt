package entity

/** A list item that can be the chosen one of a single-choice list. */
interface ItemSelectedEntity {
    var selected: Boolean
}
