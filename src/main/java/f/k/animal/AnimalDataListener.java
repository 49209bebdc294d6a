package f.k.animal;

public interface AnimalDataListener {
}
