/**
* Ο fileFilter της αποθήκευσης: τα ίδια αρχεία σεναρίων (.sen) και φακέλους με το άνοιγμα
*/
class SenarioMakerClosure8 extends SenarioMakerClosure7 {

    SenarioMakerClosure8(SenarioMaker maker) {
        super(maker);
    }
}
