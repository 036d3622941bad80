package talroVel.basic;

class ElementEntry 
{
  Element element;
  Layer layer;
  final ElementContainer owner;
  
  public ElementEntry(ElementContainer owner, Element element0, Layer layer0)
  {
    this.owner = owner;
    this.element = element0;
    this.layer = layer0;
  }
}
