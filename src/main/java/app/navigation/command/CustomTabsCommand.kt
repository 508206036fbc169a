/*
 * Mutable URL and colour resource ids for opening a page in Custom Tabs.
 */
package app.navigation.command

class CustomTabsCommand: NavCommand() {
    var url: String = ""
    var toolbarColor: Int = 0
    var secondaryToolbarColor: Int = 0
}
