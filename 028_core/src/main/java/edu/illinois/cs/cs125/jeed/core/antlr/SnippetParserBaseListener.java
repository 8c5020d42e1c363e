/*
 * Supplies a do-nothing implementation of every callback in SnippetParserListener, so a subclass
 * walked over a SnippetParser tree overrides only the rule events it needs. When an ANTLR
 * ParseTreeWalker drives it, each rule context gets enterEveryRule, then its rule-specific enter
 * method, then callbacks for its children in order, then the rule-specific exit method, and
 * finally exitEveryRule. Tokens go to visitTerminal, or to visitErrorNode for error nodes. The
 * class declares no fields, so an instance keeps no state between callbacks or walks unless a
 * subclass adds some. Because the class is concrete, walking a tree with a plain instance has no
 * effect.
 */
package edu.illinois.cs.cs125.jeed.core.antlr;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ErrorNode;
import org.antlr.v4.runtime.tree.TerminalNode;

/**
 * This class provides an empty implementation of {@link SnippetParserListener}, which can be extended to create a
 * listener which only needs to handle a subset of the available methods.
 */
public class SnippetParserBaseListener implements SnippetParserListener {
    /**
     * Called once when the walker enters a Snippet context, and the empty body does nothing. A
     * subclass that needs setup before any child callbacks can override it, because every callback
     * for the context's children comes after this one and before exitSnippet.
     */
    @Override
    public void enterSnippet(SnippetParser.SnippetContext ctx) {}

    /**
     * Runs after every callback for the Snippet context's descendants. That makes it the point
     * where a subclass can read totals gathered during the walk; the base version gathers nothing
     * to read.
     */
    @Override
    public void exitSnippet(SnippetParser.SnippetContext ctx) {}

    /**
     * Each SnippetStatement context visited triggers this separately, so a subclass that counts
     * them sees one call per context. Overriding it without exitSnippetStatement is allowed,
     * because the walker calls the two independently.
     */
    @Override
    public void enterSnippetStatement(SnippetParser.SnippetStatementContext ctx) {}

    @Override
    public void exitSnippetStatement(SnippetParser.SnippetStatementContext ctx) {}

    /**
     * Fires for a CompilationUnit context. Neither this nor enterSnippet forwards to the other, so
     * a listener that treats both roots alike must override both.
     */
    @Override
    public void enterCompilationUnit(SnippetParser.CompilationUnitContext ctx) {}

    @Override
    public void exitCompilationUnit(SnippetParser.CompilationUnitContext ctx) {}

    @Override
    public void enterPackageDeclaration(SnippetParser.PackageDeclarationContext ctx) {}

    @Override
    public void exitPackageDeclaration(SnippetParser.PackageDeclarationContext ctx) {}

    /**
     * Package and import contexts each have their own enter and exit pair. A subclass that only
     * handles imports can override enterImportDeclaration and inherit no-ops for the rest. Calling
     * super from an override is harmless because the body does nothing.
     */
    @Override
    public void enterImportDeclaration(SnippetParser.ImportDeclarationContext ctx) {}

    @Override
    public void exitImportDeclaration(SnippetParser.ImportDeclarationContext ctx) {}

    /**
     * When a more specific declaration context is a child of a TypeDeclaration context, this enter
     * runs before that child's enter, and exitTypeDeclaration runs after the child's exit. This
     * follows the walker's depth-first order.
     */
    @Override
    public void enterTypeDeclaration(SnippetParser.TypeDeclarationContext ctx) {}

    @Override
    public void exitTypeDeclaration(SnippetParser.TypeDeclarationContext ctx) {}

    /**
     * Fires once per Modifier context. A declaration holding several modifier contexts therefore
     * yields several enter and exit pairs in source order, and a subclass collecting them can
     * reset its list at the enclosing declaration's enter.
     */
    @Override
    public void enterModifier(SnippetParser.ModifierContext ctx) {}

    @Override
    public void exitModifier(SnippetParser.ModifierContext ctx) {}

    @Override
    public void enterClassOrInterfaceModifier(SnippetParser.ClassOrInterfaceModifierContext ctx) {}

    @Override
    public void exitClassOrInterfaceModifier(SnippetParser.ClassOrInterfaceModifierContext ctx) {}

    @Override
    public void enterVariableModifier(SnippetParser.VariableModifierContext ctx) {}

    @Override
    public void exitVariableModifier(SnippetParser.VariableModifierContext ctx) {}

    /**
     * If class declarations sit inside other class bodies, enterClassDeclaration fires again
     * before the outer exitClassDeclaration. A subclass tracking the current class then needs a
     * stack, pushed here and popped in the matching exit, rather than a single field.
     */
    @Override
    public void enterClassDeclaration(SnippetParser.ClassDeclarationContext ctx) {}

    @Override
    public void exitClassDeclaration(SnippetParser.ClassDeclarationContext ctx) {}

    /**
     * When TypeParameter contexts sit under a TypeParameters context, this enter precedes each
     * inner TypeParameter enter, and exitTypeParameters follows the last inner exit.
     */
    @Override
    public void enterTypeParameters(SnippetParser.TypeParametersContext ctx) {}

    @Override
    public void exitTypeParameters(SnippetParser.TypeParametersContext ctx) {}

    @Override
    public void enterTypeParameter(SnippetParser.TypeParameterContext ctx) {}

    @Override
    public void exitTypeParameter(SnippetParser.TypeParameterContext ctx) {}

    @Override
    public void enterTypeBound(SnippetParser.TypeBoundContext ctx) {}

    @Override
    public void exitTypeBound(SnippetParser.TypeBoundContext ctx) {}

    /**
     * Enum, interface, record and annotation-type declarations each have their own pair rather
     * than sharing the class callbacks. A subclass that treats every type declaration alike must
     * override each pair or hook enterTypeDeclaration instead.
     */
    @Override
    public void enterEnumDeclaration(SnippetParser.EnumDeclarationContext ctx) {}

    @Override
    public void exitEnumDeclaration(SnippetParser.EnumDeclarationContext ctx) {}

    @Override
    public void enterEnumConstants(SnippetParser.EnumConstantsContext ctx) {}

    @Override
    public void exitEnumConstants(SnippetParser.EnumConstantsContext ctx) {}

    @Override
    public void enterEnumConstant(SnippetParser.EnumConstantContext ctx) {}

    @Override
    public void exitEnumConstant(SnippetParser.EnumConstantContext ctx) {}

    @Override
    public void enterEnumBodyDeclarations(SnippetParser.EnumBodyDeclarationsContext ctx) {}

    @Override
    public void exitEnumBodyDeclarations(SnippetParser.EnumBodyDeclarationsContext ctx) {}

    @Override
    public void enterInterfaceDeclaration(SnippetParser.InterfaceDeclarationContext ctx) {}

    @Override
    public void exitInterfaceDeclaration(SnippetParser.InterfaceDeclarationContext ctx) {}

    @Override
    public void enterClassBody(SnippetParser.ClassBodyContext ctx) {}

    @Override
    public void exitClassBody(SnippetParser.ClassBodyContext ctx) {}

    @Override
    public void enterInterfaceBody(SnippetParser.InterfaceBodyContext ctx) {}

    @Override
    public void exitInterfaceBody(SnippetParser.InterfaceBodyContext ctx) {}

    @Override
    public void enterClassBodyDeclaration(SnippetParser.ClassBodyDeclarationContext ctx) {}

    @Override
    public void exitClassBodyDeclaration(SnippetParser.ClassBodyDeclarationContext ctx) {}

    @Override
    public void enterMemberDeclaration(SnippetParser.MemberDeclarationContext ctx) {}

    @Override
    public void exitMemberDeclaration(SnippetParser.MemberDeclarationContext ctx) {}

    /**
     * A subclass measuring a method's extent can read ctx.getStart() here and ctx.getStop() in
     * exitMethodDeclaration. Both are standard ParserRuleContext accessors that return the first
     * and last token of the context.
     */
    @Override
    public void enterMethodDeclaration(SnippetParser.MethodDeclarationContext ctx) {}

    @Override
    public void exitMethodDeclaration(SnippetParser.MethodDeclarationContext ctx) {}

    @Override
    public void enterMethodBody(SnippetParser.MethodBodyContext ctx) {}

    @Override
    public void exitMethodBody(SnippetParser.MethodBodyContext ctx) {}

    @Override
    public void enterTypeTypeOrVoid(SnippetParser.TypeTypeOrVoidContext ctx) {}

    @Override
    public void exitTypeTypeOrVoid(SnippetParser.TypeTypeOrVoidContext ctx) {}

    /**
     * Generic method and generic constructor declarations have callbacks separate from their plain
     * counterparts. Overriding enterMethodDeclaration alone covers a generic form only when the
     * tree places a MethodDeclaration context beneath it.
     */
    @Override
    public void enterGenericMethodDeclaration(SnippetParser.GenericMethodDeclarationContext ctx) {}

    @Override
    public void exitGenericMethodDeclaration(SnippetParser.GenericMethodDeclarationContext ctx) {}

    @Override
    public void enterGenericConstructorDeclaration(SnippetParser.GenericConstructorDeclarationContext ctx) {}

    @Override
    public void exitGenericConstructorDeclaration(SnippetParser.GenericConstructorDeclarationContext ctx) {}

    @Override
    public void enterConstructorDeclaration(SnippetParser.ConstructorDeclarationContext ctx) {}

    @Override
    public void exitConstructorDeclaration(SnippetParser.ConstructorDeclarationContext ctx) {}

    /**
     * CompactConstructorDeclaration has a pair distinct from ConstructorDeclaration, so a listener
     * handling constructors must override both to see each kind.
     */
    @Override
    public void enterCompactConstructorDeclaration(SnippetParser.CompactConstructorDeclarationContext ctx) {}

    @Override
    public void exitCompactConstructorDeclaration(SnippetParser.CompactConstructorDeclarationContext ctx) {}

    /**
     * Field declarations and local variable declarations arrive through different contexts. A
     * subclass can therefore tell them apart by which enter fires, even when both contain
     * VariableDeclarators contexts underneath.
     */
    @Override
    public void enterFieldDeclaration(SnippetParser.FieldDeclarationContext ctx) {}

    @Override
    public void exitFieldDeclaration(SnippetParser.FieldDeclarationContext ctx) {}

    @Override
    public void enterInterfaceBodyDeclaration(SnippetParser.InterfaceBodyDeclarationContext ctx) {}

    @Override
    public void exitInterfaceBodyDeclaration(SnippetParser.InterfaceBodyDeclarationContext ctx) {}

    @Override
    public void enterInterfaceMemberDeclaration(SnippetParser.InterfaceMemberDeclarationContext ctx) {}

    @Override
    public void exitInterfaceMemberDeclaration(SnippetParser.InterfaceMemberDeclarationContext ctx) {}

    @Override
    public void enterConstDeclaration(SnippetParser.ConstDeclarationContext ctx) {}

    @Override
    public void exitConstDeclaration(SnippetParser.ConstDeclarationContext ctx) {}

    @Override
    public void enterConstantDeclarator(SnippetParser.ConstantDeclaratorContext ctx) {}

    @Override
    public void exitConstantDeclarator(SnippetParser.ConstantDeclaratorContext ctx) {}

    @Override
    public void enterInterfaceMethodDeclaration(SnippetParser.InterfaceMethodDeclarationContext ctx) {}

    @Override
    public void exitInterfaceMethodDeclaration(SnippetParser.InterfaceMethodDeclarationContext ctx) {}

    @Override
    public void enterInterfaceMethodModifier(SnippetParser.InterfaceMethodModifierContext ctx) {}

    @Override
    public void exitInterfaceMethodModifier(SnippetParser.InterfaceMethodModifierContext ctx) {}

    @Override
    public void enterGenericInterfaceMethodDeclaration(SnippetParser.GenericInterfaceMethodDeclarationContext ctx) {}

    @Override
    public void exitGenericInterfaceMethodDeclaration(SnippetParser.GenericInterfaceMethodDeclarationContext ctx) {}

    @Override
    public void enterInterfaceCommonBodyDeclaration(SnippetParser.InterfaceCommonBodyDeclarationContext ctx) {}

    @Override
    public void exitInterfaceCommonBodyDeclaration(SnippetParser.InterfaceCommonBodyDeclarationContext ctx) {}

    @Override
    public void enterVariableDeclarators(SnippetParser.VariableDeclaratorsContext ctx) {}

    @Override
    public void exitVariableDeclarators(SnippetParser.VariableDeclaratorsContext ctx) {}

    /**
     * One enter and exit pair fires per VariableDeclarator context. For example, three declarator
     * contexts under one VariableDeclarators context produce three pairs, all between that
     * parent's enter and exit.
     */
    @Override
    public void enterVariableDeclarator(SnippetParser.VariableDeclaratorContext ctx) {}

    @Override
    public void exitVariableDeclarator(SnippetParser.VariableDeclaratorContext ctx) {}

    @Override
    public void enterVariableDeclaratorId(SnippetParser.VariableDeclaratorIdContext ctx) {}

    @Override
    public void exitVariableDeclaratorId(SnippetParser.VariableDeclaratorIdContext ctx) {}

    @Override
    public void enterVariableInitializer(SnippetParser.VariableInitializerContext ctx) {}

    @Override
    public void exitVariableInitializer(SnippetParser.VariableInitializerContext ctx) {}

    /**
     * If ArrayInitializer contexts nest, an inner pair runs entirely inside the outer one. A
     * subclass measuring nesting depth increments here and decrements in exitArrayInitializer.
     */
    @Override
    public void enterArrayInitializer(SnippetParser.ArrayInitializerContext ctx) {}

    @Override
    public void exitArrayInitializer(SnippetParser.ArrayInitializerContext ctx) {}

    @Override
    public void enterClassOrInterfaceType(SnippetParser.ClassOrInterfaceTypeContext ctx) {}

    @Override
    public void exitClassOrInterfaceType(SnippetParser.ClassOrInterfaceTypeContext ctx) {}

    @Override
    public void enterTypeArgument(SnippetParser.TypeArgumentContext ctx) {}

    @Override
    public void exitTypeArgument(SnippetParser.TypeArgumentContext ctx) {}

    @Override
    public void enterQualifiedNameList(SnippetParser.QualifiedNameListContext ctx) {}

    @Override
    public void exitQualifiedNameList(SnippetParser.QualifiedNameListContext ctx) {}

    @Override
    public void enterFormalParameters(SnippetParser.FormalParametersContext ctx) {}

    @Override
    public void exitFormalParameters(SnippetParser.FormalParametersContext ctx) {}

    @Override
    public void enterReceiverParameter(SnippetParser.ReceiverParameterContext ctx) {}

    @Override
    public void exitReceiverParameter(SnippetParser.ReceiverParameterContext ctx) {}

    @Override
    public void enterFormalParameterList(SnippetParser.FormalParameterListContext ctx) {}

    @Override
    public void exitFormalParameterList(SnippetParser.FormalParameterListContext ctx) {}

    @Override
    public void enterFormalParameter(SnippetParser.FormalParameterContext ctx) {}

    @Override
    public void exitFormalParameter(SnippetParser.FormalParameterContext ctx) {}

    /**
     * LastFormalParameter has callbacks apart from FormalParameter. A subclass collecting every
     * parameter must override both enterFormalParameter and this method, or it misses the contexts
     * visited here.
     */
    @Override
    public void enterLastFormalParameter(SnippetParser.LastFormalParameterContext ctx) {}

    @Override
    public void exitLastFormalParameter(SnippetParser.LastFormalParameterContext ctx) {}

    /**
     * These hooks follow the same pattern as the other parameter callbacks. When
     * LambdaLVTIParameter contexts are children of a LambdaLVTIList context, the list's enter
     * precedes each parameter's enter.
     */
    @Override
    public void enterLambdaLVTIList(SnippetParser.LambdaLVTIListContext ctx) {}

    @Override
    public void exitLambdaLVTIList(SnippetParser.LambdaLVTIListContext ctx) {}

    @Override
    public void enterLambdaLVTIParameter(SnippetParser.LambdaLVTIParameterContext ctx) {}

    @Override
    public void exitLambdaLVTIParameter(SnippetParser.LambdaLVTIParameterContext ctx) {}

    @Override
    public void enterQualifiedName(SnippetParser.QualifiedNameContext ctx) {}

    @Override
    public void exitQualifiedName(SnippetParser.QualifiedNameContext ctx) {}

    /**
     * Literal, IntegerLiteral and FloatLiteral callbacks are independent. When an IntegerLiteral
     * context is a child of a Literal context, enterLiteral runs first, then the integer pair, and
     * exitLiteral runs last.
     */
    @Override
    public void enterLiteral(SnippetParser.LiteralContext ctx) {}

    @Override
    public void exitLiteral(SnippetParser.LiteralContext ctx) {}

    @Override
    public void enterIntegerLiteral(SnippetParser.IntegerLiteralContext ctx) {}

    @Override
    public void exitIntegerLiteral(SnippetParser.IntegerLiteralContext ctx) {}

    @Override
    public void enterFloatLiteral(SnippetParser.FloatLiteralContext ctx) {}

    @Override
    public void exitFloatLiteral(SnippetParser.FloatLiteralContext ctx) {}

    @Override
    public void enterAltAnnotationQualifiedName(SnippetParser.AltAnnotationQualifiedNameContext ctx) {}

    @Override
    public void exitAltAnnotationQualifiedName(SnippetParser.AltAnnotationQualifiedNameContext ctx) {}

    /**
     * Nothing in this callback tells a subclass where the Annotation context sits.
     * ctx.getParent(), a standard RuleContext accessor, gives the enclosing context when placement
     * matters.
     */
    @Override
    public void enterAnnotation(SnippetParser.AnnotationContext ctx) {}

    @Override
    public void exitAnnotation(SnippetParser.AnnotationContext ctx) {}

    @Override
    public void enterElementValuePairs(SnippetParser.ElementValuePairsContext ctx) {}

    @Override
    public void exitElementValuePairs(SnippetParser.ElementValuePairsContext ctx) {}

    @Override
    public void enterElementValuePair(SnippetParser.ElementValuePairContext ctx) {}

    @Override
    public void exitElementValuePair(SnippetParser.ElementValuePairContext ctx) {}

    @Override
    public void enterElementValue(SnippetParser.ElementValueContext ctx) {}

    @Override
    public void exitElementValue(SnippetParser.ElementValueContext ctx) {}

    @Override
    public void enterElementValueArrayInitializer(SnippetParser.ElementValueArrayInitializerContext ctx) {}

    @Override
    public void exitElementValueArrayInitializer(SnippetParser.ElementValueArrayInitializerContext ctx) {}

    @Override
    public void enterAnnotationTypeDeclaration(SnippetParser.AnnotationTypeDeclarationContext ctx) {}

    @Override
    public void exitAnnotationTypeDeclaration(SnippetParser.AnnotationTypeDeclarationContext ctx) {}

    @Override
    public void enterAnnotationTypeBody(SnippetParser.AnnotationTypeBodyContext ctx) {}

    @Override
    public void exitAnnotationTypeBody(SnippetParser.AnnotationTypeBodyContext ctx) {}

    @Override
    public void enterAnnotationTypeElementDeclaration(SnippetParser.AnnotationTypeElementDeclarationContext ctx) {}

    @Override
    public void exitAnnotationTypeElementDeclaration(SnippetParser.AnnotationTypeElementDeclarationContext ctx) {}

    @Override
    public void enterAnnotationTypeElementRest(SnippetParser.AnnotationTypeElementRestContext ctx) {}

    @Override
    public void exitAnnotationTypeElementRest(SnippetParser.AnnotationTypeElementRestContext ctx) {}

    @Override
    public void enterAnnotationMethodOrConstantRest(SnippetParser.AnnotationMethodOrConstantRestContext ctx) {}

    @Override
    public void exitAnnotationMethodOrConstantRest(SnippetParser.AnnotationMethodOrConstantRestContext ctx) {}

    @Override
    public void enterAnnotationMethodRest(SnippetParser.AnnotationMethodRestContext ctx) {}

    @Override
    public void exitAnnotationMethodRest(SnippetParser.AnnotationMethodRestContext ctx) {}

    @Override
    public void enterAnnotationConstantRest(SnippetParser.AnnotationConstantRestContext ctx) {}

    @Override
    public void exitAnnotationConstantRest(SnippetParser.AnnotationConstantRestContext ctx) {}

    @Override
    public void enterDefaultValue(SnippetParser.DefaultValueContext ctx) {}

    @Override
    public void exitDefaultValue(SnippetParser.DefaultValueContext ctx) {}

    /**
     * These hooks are empty like the rest because a concrete class implementing
     * SnippetParserListener must supply every method the interface declares. Removing a stub stops
     * the class compiling unless the interface drops that method or gives it a default.
     */
    @Override
    public void enterModuleDeclaration(SnippetParser.ModuleDeclarationContext ctx) {}

    @Override
    public void exitModuleDeclaration(SnippetParser.ModuleDeclarationContext ctx) {}

    @Override
    public void enterModuleBody(SnippetParser.ModuleBodyContext ctx) {}

    @Override
    public void exitModuleBody(SnippetParser.ModuleBodyContext ctx) {}

    @Override
    public void enterModuleDirective(SnippetParser.ModuleDirectiveContext ctx) {}

    @Override
    public void exitModuleDirective(SnippetParser.ModuleDirectiveContext ctx) {}

    @Override
    public void enterRequiresModifier(SnippetParser.RequiresModifierContext ctx) {}

    @Override
    public void exitRequiresModifier(SnippetParser.RequiresModifierContext ctx) {}

    @Override
    public void enterRecordDeclaration(SnippetParser.RecordDeclarationContext ctx) {}

    @Override
    public void exitRecordDeclaration(SnippetParser.RecordDeclarationContext ctx) {}

    @Override
    public void enterRecordHeader(SnippetParser.RecordHeaderContext ctx) {}

    @Override
    public void exitRecordHeader(SnippetParser.RecordHeaderContext ctx) {}

    @Override
    public void enterRecordComponentList(SnippetParser.RecordComponentListContext ctx) {}

    @Override
    public void exitRecordComponentList(SnippetParser.RecordComponentListContext ctx) {}

    @Override
    public void enterRecordComponent(SnippetParser.RecordComponentContext ctx) {}

    @Override
    public void exitRecordComponent(SnippetParser.RecordComponentContext ctx) {}

    @Override
    public void enterRecordBody(SnippetParser.RecordBodyContext ctx) {}

    @Override
    public void exitRecordBody(SnippetParser.RecordBodyContext ctx) {}

    /**
     * When Block contexts nest, enterBlock runs several times before the first exitBlock. A
     * scope-tracking subclass pushes a scope here and pops it in exitBlock, relying on the walker
     * to pair each exit with the most recent unmatched enter.
     */
    @Override
    public void enterBlock(SnippetParser.BlockContext ctx) {}

    @Override
    public void exitBlock(SnippetParser.BlockContext ctx) {}

    @Override
    public void enterBlockStatement(SnippetParser.BlockStatementContext ctx) {}

    @Override
    public void exitBlockStatement(SnippetParser.BlockStatementContext ctx) {}

    /**
     * A LocalVariableDeclaration is entered while any enclosing Block is still open, so a subclass
     * keeping a scope stack can attach the declared names to the innermost scope here.
     */
    @Override
    public void enterLocalVariableDeclaration(SnippetParser.LocalVariableDeclarationContext ctx) {}

    @Override
    public void exitLocalVariableDeclaration(SnippetParser.LocalVariableDeclarationContext ctx) {}

    /**
     * Identifier and TypeIdentifier are separate callbacks. Each fires once per context of its
     * kind, not once per distinct name, so a name written three times produces three calls.
     */
    @Override
    public void enterIdentifier(SnippetParser.IdentifierContext ctx) {}

    @Override
    public void exitIdentifier(SnippetParser.IdentifierContext ctx) {}

    @Override
    public void enterTypeIdentifier(SnippetParser.TypeIdentifierContext ctx) {}

    @Override
    public void exitTypeIdentifier(SnippetParser.TypeIdentifierContext ctx) {}

    @Override
    public void enterLocalTypeDeclaration(SnippetParser.LocalTypeDeclarationContext ctx) {}

    @Override
    public void exitLocalTypeDeclaration(SnippetParser.LocalTypeDeclarationContext ctx) {}

    /**
     * When Statement contexts contain other statements, a depth counter incremented here and
     * decremented in exitStatement returns to zero only after the outermost statement closes.
     */
    @Override
    public void enterStatement(SnippetParser.StatementContext ctx) {}

    @Override
    public void exitStatement(SnippetParser.StatementContext ctx) {}

    /**
     * When a CatchType context is nested in a CatchClause context, its whole pair runs between the
     * clause's enter and exit. FinallyBlock has its own separate pair.
     */
    @Override
    public void enterCatchClause(SnippetParser.CatchClauseContext ctx) {}

    @Override
    public void exitCatchClause(SnippetParser.CatchClauseContext ctx) {}

    @Override
    public void enterCatchType(SnippetParser.CatchTypeContext ctx) {}

    @Override
    public void exitCatchType(SnippetParser.CatchTypeContext ctx) {}

    @Override
    public void enterFinallyBlock(SnippetParser.FinallyBlockContext ctx) {}

    @Override
    public void exitFinallyBlock(SnippetParser.FinallyBlockContext ctx) {}

    /**
     * ResourceSpecification, Resources and Resource are independent hooks. When nested, each
     * Resource pair falls between the enclosing Resources enter and exit, in source order.
     */
    @Override
    public void enterResourceSpecification(SnippetParser.ResourceSpecificationContext ctx) {}

    @Override
    public void exitResourceSpecification(SnippetParser.ResourceSpecificationContext ctx) {}

    @Override
    public void enterResources(SnippetParser.ResourcesContext ctx) {}

    @Override
    public void exitResources(SnippetParser.ResourcesContext ctx) {}

    @Override
    public void enterResource(SnippetParser.ResourceContext ctx) {}

    @Override
    public void exitResource(SnippetParser.ResourceContext ctx) {}

    /**
     * Switch statement groups and switch labels use callbacks separate from the labeled rules,
     * case patterns and outcomes under SwitchExpression. A subclass handling every switch form
     * needs overrides on both sets.
     */
    @Override
    public void enterSwitchBlockStatementGroup(SnippetParser.SwitchBlockStatementGroupContext ctx) {}

    @Override
    public void exitSwitchBlockStatementGroup(SnippetParser.SwitchBlockStatementGroupContext ctx) {}

    @Override
    public void enterSwitchLabel(SnippetParser.SwitchLabelContext ctx) {}

    @Override
    public void exitSwitchLabel(SnippetParser.SwitchLabelContext ctx) {}

    /**
     * ForControl, ForInit and EnhancedForControl have distinct pairs, so a subclass can tell the
     * two loop headers apart by which one fires.
     */
    @Override
    public void enterForControl(SnippetParser.ForControlContext ctx) {}

    @Override
    public void exitForControl(SnippetParser.ForControlContext ctx) {}

    @Override
    public void enterForInit(SnippetParser.ForInitContext ctx) {}

    @Override
    public void exitForInit(SnippetParser.ForInitContext ctx) {}

    @Override
    public void enterEnhancedForControl(SnippetParser.EnhancedForControlContext ctx) {}

    @Override
    public void exitEnhancedForControl(SnippetParser.EnhancedForControlContext ctx) {}

    @Override
    public void enterParExpression(SnippetParser.ParExpressionContext ctx) {}

    @Override
    public void exitParExpression(SnippetParser.ParExpressionContext ctx) {}

    @Override
    public void enterExpressionList(SnippetParser.ExpressionListContext ctx) {}

    @Override
    public void exitExpressionList(SnippetParser.ExpressionListContext ctx) {}

    /**
     * A subclass detecting calls can override this and read ctx.getText(). That method joins the
     * texts of the context's child nodes, so any token that never entered the tree is absent from
     * the result.
     */
    @Override
    public void enterMethodCall(SnippetParser.MethodCallContext ctx) {}

    @Override
    public void exitMethodCall(SnippetParser.MethodCallContext ctx) {}

    /**
     * When Expression contexts nest, inner pairs fall fully inside outer ones. For a chain of
     * three nested Expression contexts, the calls run enter, enter, enter, exit, exit, exit, so
     * per-expression state belongs on a stack.
     */
    @Override
    public void enterExpression(SnippetParser.ExpressionContext ctx) {}

    @Override
    public void exitExpression(SnippetParser.ExpressionContext ctx) {}

    /**
     * Pattern, TypePattern, RecordPattern and PatternOrUnnamedPattern each get their own pair.
     * When they nest, the walker keeps depth-first order, so an inner pattern's exit always
     * precedes its parent's exit.
     */
    @Override
    public void enterPattern(SnippetParser.PatternContext ctx) {}

    @Override
    public void exitPattern(SnippetParser.PatternContext ctx) {}

    @Override
    public void enterTypePattern(SnippetParser.TypePatternContext ctx) {}

    @Override
    public void exitTypePattern(SnippetParser.TypePatternContext ctx) {}

    @Override
    public void enterRecordPattern(SnippetParser.RecordPatternContext ctx) {}

    @Override
    public void exitRecordPattern(SnippetParser.RecordPatternContext ctx) {}

    @Override
    public void enterPatternOrUnnamedPattern(SnippetParser.PatternOrUnnamedPatternContext ctx) {}

    @Override
    public void exitPatternOrUnnamedPattern(SnippetParser.PatternOrUnnamedPatternContext ctx) {}

    /**
     * When a LambdaBody context is a child of a LambdaExpression context, its whole subtree is
     * walked between enterLambdaBody and exitLambdaBody. This gives a subclass one place to mark
     * code as being inside a lambda.
     */
    @Override
    public void enterLambdaExpression(SnippetParser.LambdaExpressionContext ctx) {}

    @Override
    public void exitLambdaExpression(SnippetParser.LambdaExpressionContext ctx) {}

    @Override
    public void enterLambdaParameters(SnippetParser.LambdaParametersContext ctx) {}

    @Override
    public void exitLambdaParameters(SnippetParser.LambdaParametersContext ctx) {}

    @Override
    public void enterLambdaParameter(SnippetParser.LambdaParameterContext ctx) {}

    @Override
    public void exitLambdaParameter(SnippetParser.LambdaParameterContext ctx) {}

    @Override
    public void enterLambdaBody(SnippetParser.LambdaBodyContext ctx) {}

    @Override
    public void exitLambdaBody(SnippetParser.LambdaBodyContext ctx) {}

    /**
     * Primary has its own hook apart from Expression. A subclass interested in both sees
     * enterExpression before enterPrimary whenever the Primary context is a descendant of the
     * Expression context.
     */
    @Override
    public void enterPrimary(SnippetParser.PrimaryContext ctx) {}

    @Override
    public void exitPrimary(SnippetParser.PrimaryContext ctx) {}

    @Override
    public void enterSwitchExpression(SnippetParser.SwitchExpressionContext ctx) {}

    @Override
    public void exitSwitchExpression(SnippetParser.SwitchExpressionContext ctx) {}

    @Override
    public void enterSwitchLabeledRule(SnippetParser.SwitchLabeledRuleContext ctx) {}

    @Override
    public void exitSwitchLabeledRule(SnippetParser.SwitchLabeledRuleContext ctx) {}

    @Override
    public void enterSwitchCasePattern(SnippetParser.SwitchCasePatternContext ctx) {}

    @Override
    public void exitSwitchCasePattern(SnippetParser.SwitchCasePatternContext ctx) {}

    @Override
    public void enterPatternList(SnippetParser.PatternListContext ctx) {}

    @Override
    public void exitPatternList(SnippetParser.PatternListContext ctx) {}

    @Override
    public void enterSwitchRuleOutcome(SnippetParser.SwitchRuleOutcomeContext ctx) {}

    @Override
    public void exitSwitchRuleOutcome(SnippetParser.SwitchRuleOutcomeContext ctx) {}

    @Override
    public void enterClassType(SnippetParser.ClassTypeContext ctx) {}

    @Override
    public void exitClassType(SnippetParser.ClassTypeContext ctx) {}

    /**
     * A subclass tracking object creation may need only enterCreator. The walker still descends
     * into the CreatedName, InnerCreator, ArrayCreatorRest and ClassCreatorRest children whether
     * or not their hooks are overridden.
     */
    @Override
    public void enterCreator(SnippetParser.CreatorContext ctx) {}

    @Override
    public void exitCreator(SnippetParser.CreatorContext ctx) {}

    @Override
    public void enterCreatedName(SnippetParser.CreatedNameContext ctx) {}

    @Override
    public void exitCreatedName(SnippetParser.CreatedNameContext ctx) {}

    @Override
    public void enterInnerCreator(SnippetParser.InnerCreatorContext ctx) {}

    @Override
    public void exitInnerCreator(SnippetParser.InnerCreatorContext ctx) {}

    @Override
    public void enterArrayCreatorRest(SnippetParser.ArrayCreatorRestContext ctx) {}

    @Override
    public void exitArrayCreatorRest(SnippetParser.ArrayCreatorRestContext ctx) {}

    @Override
    public void enterClassCreatorRest(SnippetParser.ClassCreatorRestContext ctx) {}

    @Override
    public void exitClassCreatorRest(SnippetParser.ClassCreatorRestContext ctx) {}

    @Override
    public void enterExplicitGenericInvocation(SnippetParser.ExplicitGenericInvocationContext ctx) {}

    @Override
    public void exitExplicitGenericInvocation(SnippetParser.ExplicitGenericInvocationContext ctx) {}

    @Override
    public void enterTypeArgumentsOrDiamond(SnippetParser.TypeArgumentsOrDiamondContext ctx) {}

    @Override
    public void exitTypeArgumentsOrDiamond(SnippetParser.TypeArgumentsOrDiamondContext ctx) {}

    @Override
    public void enterNonWildcardTypeArgumentsOrDiamond(SnippetParser.NonWildcardTypeArgumentsOrDiamondContext ctx) {}

    @Override
    public void exitNonWildcardTypeArgumentsOrDiamond(SnippetParser.NonWildcardTypeArgumentsOrDiamondContext ctx) {}

    @Override
    public void enterNonWildcardTypeArguments(SnippetParser.NonWildcardTypeArgumentsContext ctx) {}

    @Override
    public void exitNonWildcardTypeArguments(SnippetParser.NonWildcardTypeArgumentsContext ctx) {}

    @Override
    public void enterTypeList(SnippetParser.TypeListContext ctx) {}

    @Override
    public void exitTypeList(SnippetParser.TypeListContext ctx) {}

    /**
     * TypeType, PrimitiveType and TypeArguments callbacks fire per context. A generic type with
     * nested type arguments can therefore trigger enterTypeType again before the outer
     * exitTypeType.
     */
    @Override
    public void enterTypeType(SnippetParser.TypeTypeContext ctx) {}

    @Override
    public void exitTypeType(SnippetParser.TypeTypeContext ctx) {}

    @Override
    public void enterPrimitiveType(SnippetParser.PrimitiveTypeContext ctx) {}

    @Override
    public void exitPrimitiveType(SnippetParser.PrimitiveTypeContext ctx) {}

    @Override
    public void enterTypeArguments(SnippetParser.TypeArgumentsContext ctx) {}

    @Override
    public void exitTypeArguments(SnippetParser.TypeArgumentsContext ctx) {}

    @Override
    public void enterSuperSuffix(SnippetParser.SuperSuffixContext ctx) {}

    @Override
    public void exitSuperSuffix(SnippetParser.SuperSuffixContext ctx) {}

    @Override
    public void enterExplicitGenericInvocationSuffix(SnippetParser.ExplicitGenericInvocationSuffixContext ctx) {}

    @Override
    public void exitExplicitGenericInvocationSuffix(SnippetParser.ExplicitGenericInvocationSuffixContext ctx) {}

    @Override
    public void enterArguments(SnippetParser.ArgumentsContext ctx) {}

    @Override
    public void exitArguments(SnippetParser.ArgumentsContext ctx) {}

    /**
     * When StringTemplatePart and StringTemplateArgument contexts are children of a StringTemplate
     * context, their pairs run in source order between enterStringTemplate and exitStringTemplate.
     */
    @Override
    public void enterStringTemplate(SnippetParser.StringTemplateContext ctx) {}

    @Override
    public void exitStringTemplate(SnippetParser.StringTemplateContext ctx) {}

    @Override
    public void enterStringTemplatePart(SnippetParser.StringTemplatePartContext ctx) {}

    @Override
    public void exitStringTemplatePart(SnippetParser.StringTemplatePartContext ctx) {}

    @Override
    public void enterStringTemplateArgument(SnippetParser.StringTemplateArgumentContext ctx) {}

    @Override
    public void exitStringTemplateArgument(SnippetParser.StringTemplateArgumentContext ctx) {}

    /**
     * The walker calls this for every rule context just before the rule-specific enter method, so
     * overriding it gives one hook for all rules. The runtime class of ctx identifies which rule
     * was entered.
     */
    @Override
    public void enterEveryRule(ParserRuleContext ctx) {}

    /**
     * Runs after the rule-specific exit, making it the last callback for a context. A subclass
     * that pushes in enterEveryRule and pops here keeps its stack matched to the tree depth.
     */
    @Override
    public void exitEveryRule(ParserRuleContext ctx) {}

    /**
     * Tokens in the tree arrive here, one call per terminal node, between the enter and exit of
     * their parent rule. node.getSymbol() returns the underlying Token, with its type, text and
     * position.
     */
    @Override
    public void visitTerminal(TerminalNode node) {}

    /**
     * ParseTreeWalker sends ErrorNode instances here instead of to visitTerminal, because it
     * checks for an error node first. Left empty, error nodes pass silently, so a subclass that
     * must react to bad input overrides this.
     */
    @Override
    public void visitErrorNode(ErrorNode node) {}
}
