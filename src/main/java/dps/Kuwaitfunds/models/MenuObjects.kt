/*
 * Wraps an optional list of MenuList entries; null means no list.
 */
package dps.Kuwaitfunds.models

import unnamed.MenuList

data class MenuObjects(
    val menuList : List<MenuList>?
)
