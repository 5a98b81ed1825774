/*
 * Empty generic marker interface with no members to implement.
 */
package ui.list;

public interface ItemMarker<T>
{
}
