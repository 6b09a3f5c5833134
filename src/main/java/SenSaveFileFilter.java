/**
* Ο fileFilter της αποθήκευσης: τα ίδια αρχεία σεναρίων (.sen) και φακέλους με το άνοιγμα
*/
class SenSaveFileFilter extends SenFileFilter {

    SenSaveFileFilter(SenarioMaker maker) {
        super(maker);
    }
}
