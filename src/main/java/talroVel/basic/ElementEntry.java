/*
 * Pairs one element with its layer and keeps the ElementContainer it was created for.
 */
package talroVel.basic;

class ElementEntry 
{
  Element element;
  Layer layer;
  final ElementContainer owner;
  
  public ElementEntry(ElementContainer owner, Element element, Layer layer)
  {
    this.owner = owner;
    this.element = element;
    this.layer = layer;
  }
}
